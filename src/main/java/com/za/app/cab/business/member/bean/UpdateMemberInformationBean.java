package com.za.app.cab.business.member.bean;

/**
 * Request body of the member information update; no caller fills it yet.
 */
public class UpdateMemberInformationBean {
}
