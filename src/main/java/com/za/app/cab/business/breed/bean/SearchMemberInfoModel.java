package com.za.app.cab.business.breed.bean;

/**
 * Member found by registered phone; no caller reads its fields.
 */
public class SearchMemberInfoModel {
}
