/*
 * Mutable holder for one stud-book record's details, with every field starting as null except two
 * Boolean flags that start as false. Most state and flag fields are nullable Strings, so readers
 * must handle null and compare text values.
 */
package com.za.app.cab.business.breed.bean

class StubBookDetailsBean {

    var birthCode: String? = null
    var breeder: String? = null
    var businessRefundReason: String? = null
    var businessRefundState: String? = null
    var businessState: String? = null

    var callName: String? = null
    var colorFlag: String? = null
    var createDate: String? = null
    var dnaSaveWay: String? = null

    var dogBirthday: String? = null
    var dogBreed: String? = null
    var dogEnName: String? = null
    var dogGender: String? = null

    var ecertFlag: String? = null
    var hospitalCode: String? = null
    var hospitalName: String? = null
    var id: String? = null

    var identificationFlag: String? = null
    /**
     * Unlike isCanceled and isDnaParentsCompare, which are Strings, this and isHasChip are real
     * Booleans.
     */
    var isCanCanceled = false
    var isCanceled: String? = null
    var isDnaParentsCompare: String? = null

    var isHasChip = false
    var newDogOwnerCode: String? = null
    var pedigreeCertified: String? = null
    var processState: String? = null

    var reviewRemarks: String? = null
    var reviewState: String? = null
    var reviewStateCode: String? = null
    var snCode: String? = null

    var tempUserName: String? = null

}
