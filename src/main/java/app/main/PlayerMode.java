/*
 * The two ways the player is shown, held in the view model's playerMode value.
 */
package app.main;

public enum PlayerMode {
    PREVIEW,
    FULLSCREEN
}
