package com.za.app.cab.event;

/**
 * Bus event of the dog registration and pup forms: type 1 a vaccine entry was removed, 2 a
 * deworming entry was removed, 3 the newborn-dog list should reload.
 */
public class DogRegisterEvent {

    private int type;

    public DogRegisterEvent() {
    }

    public DogRegisterEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
