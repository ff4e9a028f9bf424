package com.za.app.cab.banner;

/**
 * Score-ranking banner page of the breeder home tab; the same page as the shows tab's.
 */
public class GameScoreHolder extends ScoreBannerHolder {
}
