package com.za.app.cab.business.groom.bean;

/**
 * Request and answer of the grooming-course order calls; no caller reads its fields.
 */
public class GroomCourseOrderBean {
}
