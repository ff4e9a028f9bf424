/*
 * Maps a JSON object onto fields with Gson. Gson matches each JSON key to the field of the same
 * name unless @SerializedName gives another key. The entries list is made of DogModel, a static
 * nested class, so entries can be created without an outer instance. toString prints every
 * instance field on one line.
 */
package com.za.app.cab.pojo.personal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalCKUCurrentGameModel {

    /**
     * Gson skips static fields by default, so TAG never appears in JSON.
     */
    private static final String TAG = "CKUCurrentGameModel";

    /**
     * The JSON key is dogList and the Java field is dogModels. Renaming the field keeps the
     * mapping, but changing the annotation value breaks it. If the key is missing, the list stays
     * null.
     */
    @SerializedName("dogList")
    private List<DogModel> dogModels;

    /**
     * These snake_case field names are the JSON keys themselves because no annotation renames
     * them. Renaming one in Java quietly stops it from being filled.
     */
    private String ending_data;
    private String image_max_url;
    private String image_min_url;
    private String main_game_name;
    private String show_location;
    private String show_num;
    private String starting_data;
    private String time_tab_url;
    /**
     * gradeMonth is camelCase, so its JSON key is gradeMonth, unlike the snake_case keys above.
     */
    private String gradeMonth;

    public List<DogModel> getDogModels() {
        return dogModels;
    }

    public String getEnding_data() {
        return ending_data;
    }

    public String getGradeMonth() {
        return gradeMonth;
    }

    public String getImage_max_url() {
        return image_max_url;
    }

    public String getImage_min_url() {
        return image_min_url;
    }

    public String getMain_game_name() {
        return main_game_name;
    }

    public String getShow_location() {
        return show_location;
    }

    public String getShow_num() {
        return show_num;
    }

    public String getStarting_data() {
        return starting_data;
    }

    public String getTime_tab_url() {
        return time_tab_url;
    }

    public void setDogModels(List<DogModel> dogModels) {
        this.dogModels = dogModels;
    }

    public void setEnding_data(String ending_data) {
        this.ending_data = ending_data;
    }

    public void setGradeMonth(String gradeMonth) {
        this.gradeMonth = gradeMonth;
    }

    public void setImage_max_url(String image_max_url) {
        this.image_max_url = image_max_url;
    }

    public void setImage_min_url(String image_min_url) {
        this.image_min_url = image_min_url;
    }

    public void setMain_game_name(String main_game_name) {
        this.main_game_name = main_game_name;
    }

    public void setShow_location(String show_location) {
        this.show_location = show_location;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public void setStarting_data(String starting_data) {
        this.starting_data = starting_data;
    }

    public void setTime_tab_url(String time_tab_url) {
        this.time_tab_url = time_tab_url;
    }

    @Override
    public String toString() {
        return "PersonalCKUCurrentGameModel{" +
                "ending_data='" + ending_data + '\'' +
                ", image_max_url='" + image_max_url + '\'' +
                ", image_min_url='" + image_min_url + '\'' +
                ", main_game_name='" + main_game_name + '\'' +
                ", show_location='" + show_location + '\'' +
                ", show_num='" + show_num + '\'' +
                ", starting_data='" + starting_data + '\'' +
                ", time_tab_url='" + time_tab_url + '\'' +
                ", gradeMonth='" + gradeMonth + '\'' +
                ", dogModels=" + dogModels +
                '}';
    }

    /**
     * Each entry holds an int payout, which is 0 when its key is absent, and two Strings. This
     * show_num is separate from the outer show_num.
     */
    public static class DogModel{

        private int payout;
        private String pedigree_num;
        private String show_num;

        public int getPayout() {
            return payout;
        }

        public String getPedigree_num() {
            return pedigree_num;
        }

        public String getShow_num() {
            return show_num;
        }

        public void setPayout(int payout) {
            this.payout = payout;
        }

        public void setPedigree_num(String pedigree_num) {
            this.pedigree_num = pedigree_num;
        }

        public void setShow_num(String show_num) {
            this.show_num = show_num;
        }
    }
}
