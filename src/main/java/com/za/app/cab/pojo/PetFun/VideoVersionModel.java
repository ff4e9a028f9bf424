package com.za.app.cab.pojo.PetFun;

/**
 * One quality version of a content video (ContentModel.versions). No caller reads its members.
 */
public class VideoVersionModel {
}
