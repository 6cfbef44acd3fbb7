package com.sellanor.puparazzi

/**
 * Outcome of recognising a photo, from analysis in progress to the final result.
 */
enum class RecognitionResultType {
    ANALYZING,           // Still processing image
    SUCCESS,             // Successfully identified
    MEDAL,               // Medal was awarded
    NO_MATCH,            // Dog not recognized
    ERROR,               // Generic error occurred
    ALREADY_EXISTS,      // Dog has already been spotted
    TOO_MANY_REQUESTS    // Too many requests
}
