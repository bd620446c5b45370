/*
 * Records one patient feedback entry: the chosen rating, situation and problem, a free-text
 * comment, a state capture from the left and from the right device, and when the entry was made.
 * PatientRatingService.submitPatientRatingAsync takes one of these. Fields are set once in the
 * constructor and read back through getters.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.Date;

public final class PatientRating {
    
    final Rating rating;
    
    final Situation situation;
    
    final ProblemType problem;
    
    final String comment;
    
    /**
     * The left and right captures are separate fields, and nothing here requires both to be
     * present.
     */
    final HIStateCaptureDto hiStateCaptureLeft;
    
    final HIStateCaptureDto hiStateCaptureRight;
    
    final Date timestamp;
    
    /**
     * This value is boxed, so it may be null. It sits apart from the Date because a java.util.Date
     * carries no time zone of its own.
     */
    final Integer utcSecondOffset;
    
    public PatientRating(
            Rating rating,
            Situation situation,
            ProblemType problem,
            String comment,
            HIStateCaptureDto hiStateCaptureLeft,
            HIStateCaptureDto hiStateCaptureRight,
            Date timestamp,
            Integer utcSecondOffset) {
        this.rating = rating;
        this.situation = situation;
        this.problem = problem;
        this.comment = comment;
        this.hiStateCaptureLeft = hiStateCaptureLeft;
        this.hiStateCaptureRight = hiStateCaptureRight;
        // The Date reference is stored, not copied, and Date is mutable. Changing the passed Date
        // afterwards therefore changes this record's timestamp.
        this.timestamp = timestamp;
        this.utcSecondOffset = utcSecondOffset;
    }

    @Override
    public String toString() {
        // Includes the full comment and both nested captures, each of which expands its whole
        // state tree, so the result can be large.
        return "PatientRating{" +
                "rating=" + rating +
                ",situation=" + situation +
                ",problem=" + problem +
                ",comment=" + comment +
                ",hiStateCaptureLeft=" + hiStateCaptureLeft +
                ",hiStateCaptureRight=" + hiStateCaptureRight +
                ",timestamp=" + timestamp +
                ",utcSecondOffset=" + utcSecondOffset +
        "}";
    }


    public String getComment() {
        return comment;
    }

    public HIStateCaptureDto getHiStateCaptureLeft() {
        return hiStateCaptureLeft;
    }

    public HIStateCaptureDto getHiStateCaptureRight() {
        return hiStateCaptureRight;
    }

    public ProblemType getProblem() {
        return problem;
    }

    public Rating getRating() {
        return rating;
    }

    public Situation getSituation() {
        return situation;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public Integer getUtcSecondOffset() {
        return utcSecondOffset;
    }
}
