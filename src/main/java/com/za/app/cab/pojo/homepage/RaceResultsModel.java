package com.za.app.cab.pojo.homepage;

/**
 * A show result in the dog's home page list.
 */
public class RaceResultsModel {
}
