package config;

/** The settings a Fenbenix ad session reads: url, the page the player sits on. */
public class SessionConfig {
    public Object url;
}
