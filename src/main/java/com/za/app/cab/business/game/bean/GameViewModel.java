/*
 * Serializable holder for one show's listing data and its attached images, with getters and
 * setters and no logic. Java serialization writes the image list along with the object, so it
 * works only because the nested image type is Serializable too. Every field but closingEntries is
 * a String, so flags, dates and fees all arrive as text with no parsing or checks here.
 */
package com.za.app.cab.business.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes copies serialized before the change unreadable.
 */
public class GameViewModel implements Serializable {

    private String attention;
    /**
     * The fee is kept as text; any arithmetic on it needs parsing first.
     */
    private String bmFei;
    private String cacType;
    /**
     * Declared as the List interface; serialization also needs the concrete list assigned here to
     * be serializable.
     */
    private List<CkuImageListBean> ckuImageList;
    private String cku_caipanid;
    /**
     * The only primitive field: it defaults to false and can never be null, unlike the String
     * fields around it.
     */
    private boolean closingEntries;
    private String director;
    /**
     * ending_data, starting_data, expiry_date and expiry_time are free-form Strings; nothing here
     * checks their format or that the start comes before the end.
     */
    private String ending_data;
    private String enrollStatus;
    private String expiry_date;
    private String expiry_time;
    private String gameType;
    /**
     * A String, so ids must be compared with equals, since == checks only reference identity.
     */
    private String id;
    /**
     * Despite the is prefix this is a String, not a boolean, so it cannot be tested directly as a
     * condition.
     */
    private String isNetFailed;
    /**
     * isTop is likewise a String rather than a boolean.
     */
    private String isTop;
    private String mainShowId;
    private String main_game_name;
    private String organizer;
    private String showSystem;
    private String show_location;
    private String show_name;
    private String show_num;
    private String shows_detail;
    private String starting_data;
    private String topMessage;
    private String top_dog;

    /**
     * Explicit no-argument constructor; every String field and the image list start null and
     * closingEntries starts false.
     */
    public GameViewModel(){}
    public String getAttention() {
        return attention;
    }

    public String getBmFei() {
        return bmFei;
    }

    public String getCacType() {
        return cacType;
    }

    /**
     * Returns the stored list itself, which stays null until it is set.
     */
    public List<CkuImageListBean> getCkuImageList() {
        return ckuImageList;
    }

    public String getCku_caipanid() {
        return cku_caipanid;
    }

    public boolean getClosingEntries() {
        return closingEntries;
    }

    public String getDirector() {
        return director;
    }

    public String getEnding_data() {
        return ending_data;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public String getGameType() {
        return gameType;
    }

    public String getId() {
        return id;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getMainShowId() {
        return mainShowId;
    }

    public String getMain_game_name() {
        return main_game_name;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getShowSystem() {
        return showSystem;
    }

    public String getShow_location() {
        return show_location;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getShow_num() {
        return show_num;
    }

    public String getShows_detail() {
        return shows_detail;
    }

    public String getStarting_data() {
        return starting_data;
    }

    public String getTopMessage() {
        return topMessage;
    }

    public String getTop_dog() {
        return top_dog;
    }

    /**
     * Pairs with setNetFailed rather than setIsNetFailed; both read and write the field
     * isNetFailed directly.
     */
    public String isNetFailed() {
        return isNetFailed;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setBmFei(String bmFei) {
        this.bmFei = bmFei;
    }

    public void setCacType(String cacType) {
        this.cacType = cacType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this object too.
     */
    public void setCkuImageList(List<CkuImageListBean> ckuImageList) {
        this.ckuImageList = ckuImageList;
    }

    public void setCku_caipanid(String cku_caipanid) {
        this.cku_caipanid = cku_caipanid;
    }

    public void setClosingEntries(boolean closingEntries) {
        this.closingEntries = closingEntries;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEnding_data(String ending_data) {
        this.ending_data = ending_data;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setMainShowId(String mainShowId) {
        this.mainShowId = mainShowId;
    }

    public void setMain_game_name(String main_game_name) {
        this.main_game_name = main_game_name;
    }

    /**
     * Assigns to isNetFailed without this., which works because the parameter is named netFailed
     * and does not shadow the field.
     */
    public void setNetFailed(String netFailed) {
        isNetFailed = netFailed;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setShowSystem(String showSystem) {
        this.showSystem = showSystem;
    }

    public void setShow_location(String show_location) {
        this.show_location = show_location;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public void setShows_detail(String shows_detail) {
        this.shows_detail = shows_detail;
    }

    public void setStarting_data(String starting_data) {
        this.starting_data = starting_data;
    }

    public void setTopMessage(String topMessage) {
        this.topMessage = topMessage;
    }

    public void setTop_dog(String top_dog) {
        this.top_dog = top_dog;
    }

    /**
     * One image record for the show; it implements Serializable so that serializing a
     * GameViewModel with a non-empty ckuImageList does not throw NotSerializableException.
     */
    public static class CkuImageListBean implements Serializable {

        private String createTime;
        private String dogClassId;
        private String imageId;
        /**
         * Two image addresses per record, both plain Strings; nothing links them or checks their
         * content.
         */
        private String imageMaxUrl;
        private String imageMinUrl;
        private String matchHotelId;
        /**
         * These id-named fields are Strings too, so compare them with equals rather than ==.
         */
        private String matchId;
        private String matchRefereeId;
        private String matchVenueId;
        private String remarks;
        private String showLocation;
        /**
         * A String, not a boolean, like the outer isTop.
         */
        private String showLocationIsTop;

        public String getCreateTime() {
            return createTime;
        }

        public String getDogClassId() {
            return dogClassId;
        }

        public String getImageId() {
            return imageId;
        }

        public String getImageMaxUrl() {
            return imageMaxUrl;
        }

        public String getImageMinUrl() {
            return imageMinUrl;
        }

        public String getMatchHotelId() {
            return matchHotelId;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchRefereeId() {
            return matchRefereeId;
        }

        public String getMatchVenueId() {
            return matchVenueId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShowLocation() {
            return showLocation;
        }

        public String getShowLocationIsTop() {
            return showLocationIsTop;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDogClassId(String dogClassId) {
            this.dogClassId = dogClassId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setImageMaxUrl(String imageMaxUrl) {
            this.imageMaxUrl = imageMaxUrl;
        }

        public void setImageMinUrl(String imageMinUrl) {
            this.imageMinUrl = imageMinUrl;
        }

        public void setMatchHotelId(String matchHotelId) {
            this.matchHotelId = matchHotelId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchRefereeId(String matchRefereeId) {
            this.matchRefereeId = matchRefereeId;
        }

        public void setMatchVenueId(String matchVenueId) {
            this.matchVenueId = matchVenueId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setShowLocation(String showLocation) {
            this.showLocation = showLocation;
        }

        public void setShowLocationIsTop(String showLocationIsTop) {
            this.showLocationIsTop = showLocationIsTop;
        }
    }
}
