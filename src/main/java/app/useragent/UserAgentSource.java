/*
 * Supplies a user-agent string to whoever needs one.
 */
package app.useragent;

public interface UserAgentSource {
    String getUserAgent();
}
