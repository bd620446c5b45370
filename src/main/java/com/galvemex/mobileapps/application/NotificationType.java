package com.galvemex.mobileapps.application;

/**
  * Types of notifications to be retrieved from service.
  */
public enum NotificationType {
    /**
     * Requests every notification, without filtering by owner.
     */
    ALL,
    MINE,
    THEIRS
}
