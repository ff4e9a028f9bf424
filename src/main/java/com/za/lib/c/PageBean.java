package com.za.lib.c;

/**
 * Page wrapper of the za lib, read by Gson from the JSON key "pb" (PetFunSearchModel). No caller
 * reads its members.
 */
public class PageBean<T> {
}
