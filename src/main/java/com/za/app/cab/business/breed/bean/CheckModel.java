package com.za.app.cab.business.breed.bean;

/**
 * Answer of the dog-authentication check; no caller reads its fields.
 */
public class CheckModel {
}
