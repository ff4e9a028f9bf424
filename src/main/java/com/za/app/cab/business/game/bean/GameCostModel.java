/*
 * Holds fee-contact details for a game: city, contacts, phone lines, sponsor and working hours,
 * plus a list of Sponsor entries with a name and a phone each. All values are strings, and the
 * class has plain getters and setters with no checks.
 */
package com.za.app.cab.business.game.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameCostModel {

    /**
     * Apart from sponsors, each field name is also its JSON key under default Gson naming, which
     * is why the snake_case names must stay unchanged.
     */
    private String city;
    private String contact;
    private String direct_line;
    private String direct_line2;
    private String id;
    private String phone_number;
    private String sponsor;
    private String supervise_phone;
    private String work_time;
    /**
     * Gson fills this list from the JSON key "ckuSponsoList" and not from the field name. Renaming
     * the field is safe, but changing the annotation value is not.
     */
    @SerializedName("ckuSponsoList")
    private List<Sponsor> sponsors;

    public String getCity() {
        return city;
    }

    public String getContact() {
        return contact;
    }

    public String getDirect_line() {
        return direct_line;
    }

    public String getDirect_line2() {
        return direct_line2;
    }

    public String getId() {
        return id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getSponsor() {
        return sponsor;
    }

    /**
     * Gson leaves this null when the key is missing, so callers should null-check it before
     * iterating.
     */
    public List<Sponsor> getSponsors() {
        return sponsors;
    }

    public String getSupervise_phone() {
        return supervise_phone;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDirect_line(String direct_line) {
        this.direct_line = direct_line;
    }

    public void setDirect_line2(String direct_line2) {
        this.direct_line2 = direct_line2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setSponsors(List<Sponsor> sponsors) {
        this.sponsors = sponsors;
    }

    public void setSupervise_phone(String supervise_phone) {
        this.supervise_phone = supervise_phone;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    /**
     * Static, so Gson can build it without an outer GameCostModel instance.
     */
    public static class Sponsor {

        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
