package com.za.app.cab.business.sku.bean;

/**
 * A listing status; no caller reads its fields.
 */
public class PutawayStatus {
}
