package com.za.app.cab.pojo.homepage;

/**
 * Request body of the dog image update; no caller fills it yet.
 */
public class DogImageModel {
}
