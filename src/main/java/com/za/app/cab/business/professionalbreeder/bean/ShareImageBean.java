/*
 * Declares an empty class with no fields or methods.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class ShareImageBean {
}
