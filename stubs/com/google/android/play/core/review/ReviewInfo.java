// Stand-in for Play Core's ReviewInfo (Play Store services are not available here): an opaque token of a review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
