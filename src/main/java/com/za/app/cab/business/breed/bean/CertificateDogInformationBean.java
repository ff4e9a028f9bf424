package com.za.app.cab.business.breed.bean;

/**
 * Dog found for a pedigree-certificate application; the screen only checks that the query succeeded.
 */
public class CertificateDogInformationBean {
}
