package com.app.cab.utils;

import com.za.app.cab.session.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses of the web (H5) pages the app opens, by name. They live under the backend's base
 * URL (AppConfig.baseUrl, a setting); names whose callers append a value end with the query key
 * that value fills ("?token=", "?dogId=", "?id=").
 */
public class UrlMapper {
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("AGENCY_QUERY_URL", "h5/agency/query");
        PATHS.put("ANCESTRYRCERTIFICATA", "h5/ancestry-certificate?token=");
        PATHS.put("APPRECIATION_CERTIFICATE_URL", "h5/certificate/appreciation?token=");
        PATHS.put("APPRECIATION_RECORD_CARD_TRANSFER_URL", "h5/certificate/card-transfer?token=");
        PATHS.put("BEAUTICIAN_CERTIFICATE_URL", "h5/certificate/beautician?token=");
        PATHS.put("CERTIFICATEREPLACE", "h5/certificate/replace");
        PATHS.put("CERTIFICATE_EXCHANGE_URL", "h5/certificate/exchange");
        PATHS.put("CERTIFICATE_MAKEUP_URL", "h5/certificate/makeup");
        PATHS.put("CERTIFIED_PEDIGREE_URL", "h5/pedigree/certified");
        PATHS.put("DOG_AUTHENTICATE_URL", "h5/dog/authenticate");
        PATHS.put("DOG_INFO_QUERY_URL", "h5/dog/query");
        PATHS.put("DOG_OWNER_CHANGE_URL", "h5/dog/owner-change");
        PATHS.put("ELECTRONIC_CERTIFICATE", "h5/certificate/electronic?dogId=");
        PATHS.put("GAME_DOG_URL", "h5/game/dog");
        PATHS.put("GAME_SCORE_RANKING", "h5/game/score-ranking");
        PATHS.put("GOLDEN_LEAGUE_APP_H5_URL", "h5/golden-league?token=");
        PATHS.put("KENNEL_QUERY_URL", "h5/kennel/query");
        PATHS.put("MATING_RULES_URL", "h5/mating-rules");
        PATHS.put("NEWBORN", "h5/newborn?token=");
        PATHS.put("NEW_BORN_REG_URL", "h5/newborn/register");
        PATHS.put("NOTICE_DETAIL_URL", "h5/notice/detail?id=");
        PATHS.put("NOTICE_LIST_URL", "h5/notice/list");
        PATHS.put("STARKENNEL_HOMEPAGE_URL", "h5/star-kennel/home");
        PATHS.put("STARKENNEL_HOMEPAGE_URL_NEW", "h5/star-kennel/home-new");
        PATHS.put("STARKENNEL_KENNEL_URL", "h5/star-kennel/kennel");
        PATHS.put("STARKENNEL_NOT_KENNEL_URL", "h5/star-kennel/not-kennel");
        PATHS.put("STUDDETAILSSHARE", "h5/stud/share?dogId=");
        PATHS.put("TRAINER_CERTIFICATE_URL", "h5/certificate/trainer?token=");
        PATHS.put("TRAINER_INFO_QUERY_URL", "h5/trainer/query");
    }

    /** The page's address; an unknown name gives the base URL alone. */
    public static String getUrl(String name) {
        String path = PATHS.get(name);
        return AppConfig.baseUrl + (path == null ? "" : path);
    }
}
