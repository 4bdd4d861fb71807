// Stand-in for the YouTube player app's initialisation result (the player app is not served
// here): the stand-in's initialisation always succeeds, so no result is ever made.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
