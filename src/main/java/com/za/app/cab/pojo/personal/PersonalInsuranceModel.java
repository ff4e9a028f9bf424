/*
 * Groups one insurance record into four nested holders: applicant, insured party, order and pet.
 * The outer class only stores references to them. Each is null until set, so a chained call such
 * as getOrderinfor().getPrice() throws NullPointerException when that part is absent. The
 * applicant and insured beans have the same nine contact and identity fields under different
 * prefixes, so copying one to the other means mapping field by field. No field is checked or
 * converted; dates, IDs and gender stay Strings.
 */
package com.za.app.cab.pojo.personal;

public class PersonalInsuranceModel {

    /**
     * The four parts are independent: setting one never touches the others, and a setter replaces
     * the whole object rather than merging fields into the existing one.
     */
    private ApplicantinforBean applicantinfor;
    private InsuredinforBean insuredinfor;
    private OrderinforBean orderinfor;
    private PetinforBean petinfor;

    public ApplicantinforBean getApplicantinfor() {
        return applicantinfor;
    }

    public InsuredinforBean getInsuredinfor() {
        return insuredinfor;
    }

    public OrderinforBean getOrderinfor() {
        return orderinfor;
    }

    public PetinforBean getPetinfor() {
        return petinfor;
    }

    public void setApplicantinfor(ApplicantinforBean applicantinfor) {
        this.applicantinfor = applicantinfor;
    }

    public void setInsuredinfor(InsuredinforBean insuredinfor) {
        this.insuredinfor = insuredinfor;
    }

    public void setOrderinfor(OrderinforBean orderinfor) {
        this.orderinfor = orderinfor;
    }

    public void setPetinfor(PetinforBean petinfor) {
        this.petinfor = petinfor;
    }

    /**
     * Identity and contact details of the applicant. The address is split into province, city,
     * district and a free-text line, all Strings with no format enforced.
     */
    public static class ApplicantinforBean {

        private String applicantAddress;
        private String applicantCity;
        private String applicantDistrict;
        private String applicantEmail;
        /**
         * Gender is a free String; the code does not restrict which values it may hold.
         */
        private String applicantGender;
        private String applicantId;
        private String applicantMobile;
        private String applicantName;
        private String applicantProvince;

        public String getApplicantAddress() {
            return applicantAddress;
        }

        public String getApplicantCity() {
            return applicantCity;
        }

        public String getApplicantDistrict() {
            return applicantDistrict;
        }

        public String getApplicantEmail() {
            return applicantEmail;
        }

        public String getApplicantGender() {
            return applicantGender;
        }

        public String getApplicantId() {
            return applicantId;
        }

        public String getApplicantMobile() {
            return applicantMobile;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getApplicantProvince() {
            return applicantProvince;
        }

        public void setApplicantAddress(String applicantAddress) {
            this.applicantAddress = applicantAddress;
        }

        public void setApplicantCity(String applicantCity) {
            this.applicantCity = applicantCity;
        }

        public void setApplicantDistrict(String applicantDistrict) {
            this.applicantDistrict = applicantDistrict;
        }

        public void setApplicantEmail(String applicantEmail) {
            this.applicantEmail = applicantEmail;
        }

        public void setApplicantGender(String applicantGender) {
            this.applicantGender = applicantGender;
        }

        public void setApplicantId(String applicantId) {
            this.applicantId = applicantId;
        }

        public void setApplicantMobile(String applicantMobile) {
            this.applicantMobile = applicantMobile;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public void setApplicantProvince(String applicantProvince) {
            this.applicantProvince = applicantProvince;
        }
    }

    /**
     * Mirrors ApplicantinforBean with insured-prefixed names. Even when the values match the
     * applicant's, the two are separate objects, and changing one leaves the other as it was.
     */
    public static class InsuredinforBean {

        private String insuredAddress;
        private String insuredCity;
        private String insuredDistrict;
        private String insuredEmail;
        private String insuredGender;
        private String insuredId;
        private String insuredMobile;
        private String insuredName;
        private String insuredProvince;

        public String getInsuredAddress() {
            return insuredAddress;
        }

        public String getInsuredCity() {
            return insuredCity;
        }

        public String getInsuredDistrict() {
            return insuredDistrict;
        }

        public String getInsuredEmail() {
            return insuredEmail;
        }

        public String getInsuredGender() {
            return insuredGender;
        }

        public String getInsuredId() {
            return insuredId;
        }

        public String getInsuredMobile() {
            return insuredMobile;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public String getInsuredProvince() {
            return insuredProvince;
        }

        public void setInsuredAddress(String insuredAddress) {
            this.insuredAddress = insuredAddress;
        }

        public void setInsuredCity(String insuredCity) {
            this.insuredCity = insuredCity;
        }

        public void setInsuredDistrict(String insuredDistrict) {
            this.insuredDistrict = insuredDistrict;
        }

        public void setInsuredEmail(String insuredEmail) {
            this.insuredEmail = insuredEmail;
        }

        public void setInsuredGender(String insuredGender) {
            this.insuredGender = insuredGender;
        }

        public void setInsuredId(String insuredId) {
            this.insuredId = insuredId;
        }

        public void setInsuredMobile(String insuredMobile) {
            this.insuredMobile = insuredMobile;
        }

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }

        public void setInsuredProvince(String insuredProvince) {
            this.insuredProvince = insuredProvince;
        }
    }

    /**
     * Order terms. price, total_compensation and disease_range are ints, so they cannot hold
     * fractions and an unset value reads 0. The begin, end and pay dates are unparsed Strings, and
     * the code does not check their order against each other.
     */
    public static class OrderinforBean {

        private int disease_range;
        private String insurance_begin_date;
        private String insurance_end_date;
        /**
         * The order's name is independent of the pet's and people's fields; nothing here links or
         * checks it against them.
         */
        private String name;
        private String pay_date;
        private String pingan_business_num;
        private String pingan_order_num;
        private int price;
        private String product_code;
        private int total_compensation;

        public int getDisease_range() {
            return disease_range;
        }

        public String getInsurance_begin_date() {
            return insurance_begin_date;
        }

        public String getInsurance_end_date() {
            return insurance_end_date;
        }

        public String getName() {
            return name;
        }

        public String getPay_date() {
            return pay_date;
        }

        public String getPingan_business_num() {
            return pingan_business_num;
        }

        public String getPingan_order_num() {
            return pingan_order_num;
        }

        public int getPrice() {
            return price;
        }

        public String getProduct_code() {
            return product_code;
        }

        public int getTotal_compensation() {
            return total_compensation;
        }

        public void setDisease_range(int disease_range) {
            this.disease_range = disease_range;
        }

        public void setInsurance_begin_date(String insurance_begin_date) {
            this.insurance_begin_date = insurance_begin_date;
        }

        public void setInsurance_end_date(String insurance_end_date) {
            this.insurance_end_date = insurance_end_date;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public void setPingan_business_num(String pingan_business_num) {
            this.pingan_business_num = pingan_business_num;
        }

        public void setPingan_order_num(String pingan_order_num) {
            this.pingan_order_num = pingan_order_num;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setTotal_compensation(int total_compensation) {
            this.total_compensation = total_compensation;
        }
    }

    /**
     * Four Strings describing the insured dog. dogBirthday is text, so any age calculation must
     * parse it first.
     */
    public static class PetinforBean {

        private String dogBirthday;
        private String dogBreed;
        /**
         * The certificate number is a String, so leading zeros or letters survive unchanged.
         */
        private String dogCertiNum;
        private String dogGender;

        public String getDogBirthday() {
            return dogBirthday;
        }

        public String getDogBreed() {
            return dogBreed;
        }

        public String getDogCertiNum() {
            return dogCertiNum;
        }

        public String getDogGender() {
            return dogGender;
        }

        public void setDogBirthday(String dogBirthday) {
            this.dogBirthday = dogBirthday;
        }

        public void setDogBreed(String dogBreed) {
            this.dogBreed = dogBreed;
        }

        public void setDogCertiNum(String dogCertiNum) {
            this.dogCertiNum = dogCertiNum;
        }

        public void setDogGender(String dogGender) {
            this.dogGender = dogGender;
        }
    }
}
