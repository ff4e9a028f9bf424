package com.za.app.cab.pojo.personal;

/**
 * Request body of the membership application; no caller fills it yet.
 */
public class CKUMemberInformationBean {
}
