package model;

/**
 * The call types that the main screen lists; their names travel as the "callEnumName" argument.
 */
public enum CallType {
    VIDEO, VOICE, CHAT, SETTINGS
}
