/*
 * Immutable grouping of three CategoryUsage values, one each for conversation, no conversation and
 * music, set in the constructor and read through getters.
 */
package com.galvemex.mobileapps.application;

public final class SoundCategory {
    
    final CategoryUsage conversation;

    final CategoryUsage noConversation;

    final CategoryUsage music;

    public SoundCategory(
            CategoryUsage conversation,
            CategoryUsage noConversation,
            CategoryUsage music) {
        // The arguments are taken in the order conversation, noConversation, music. All three
        // share one type, so swapping two of them still compiles, and callers must match this
        // order.
        this.conversation = conversation;
        this.noConversation = noConversation;
        this.music = music;
    }

    @Override
    public String toString() {
        // Prints the fields in the same order the constructor takes them.
        StringBuilder sb = new StringBuilder();
        sb.append("SoundCategory");
        sb.append("{");
        sb.append("conversation");
        sb.append("=");
        sb.append(this.conversation);
        sb.append(",");
        sb.append("noConversation");
        sb.append("=");
        sb.append(this.noConversation);
        sb.append(",");
        sb.append("music");
        sb.append("=");
        sb.append(this.music);
        sb.append("}");
        return sb.toString();
    }

    public CategoryUsage getConversation() {
        return conversation;
    }

    public CategoryUsage getMusic() {
        return music;
    }

    public CategoryUsage getNoConversation() {
        return noConversation;
    }
}
