package com.za.app.cab.business.cooperativeagency.bean;

/**
 * A member looked up by an agency; no caller reads its fields.
 */
public class AgencyMember {
}
