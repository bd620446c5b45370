/*
 * Immutable holder of three CategoryUsage values, one each for conversation in quiet, conversation
 * in noise and other situations, with getters and a toString that prints all three.
 */
package com.galvemex.mobileapps.application;

final public class EnvironmentCategory {

    /*package*/ final CategoryUsage conversationInQuiet;

    /*package*/ final CategoryUsage conversationInNoise;

    /*package*/ final CategoryUsage otherSituations;

    /**
     * Stores the three references as given and checks none for null, so a null argument comes back
     * unchanged from its getter and prints as "null" in toString.
     */
    public EnvironmentCategory(
            CategoryUsage conversationInQuiet,
            CategoryUsage conversationInNoise,
            CategoryUsage otherSituations) {
        this.conversationInQuiet = conversationInQuiet;
        this.conversationInNoise = conversationInNoise;
        this.otherSituations = otherSituations;
    }

    @Override
    public String toString() {
        return "EnvironmentCategory{" +
                "conversationInQuiet=" + conversationInQuiet +
                "," + "conversationInNoise=" + conversationInNoise +
                "," + "otherSituations=" + otherSituations +
        "}";
    }

    public CategoryUsage getConversationInNoise() {
        return conversationInNoise;
    }

    public CategoryUsage getConversationInQuiet() {
        return conversationInQuiet;
    }

    public CategoryUsage getOtherSituations() {
        return otherSituations;
    }

}
