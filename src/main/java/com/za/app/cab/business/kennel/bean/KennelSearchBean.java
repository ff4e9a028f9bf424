package com.za.app.cab.business.kennel.bean;

/**
 * A kennel in the search list; no caller reads its fields.
 */
public class KennelSearchBean {
}
