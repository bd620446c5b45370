/*
 * Immutable holder for an ICE server's URL with optional username and credential, whose toString
 * leaves out null fields.
 */
package com.galvemex.remotesupport.manager.ds.presence;

public class IceServer
{
    private final String url;
    private final String username;
    private final String credential;

    public IceServer(String url, String username, String credential)
    {
        this.url = url;
        this.username = username;
        this.credential = credential;
    }

    @Override
    public String toString()
    {
        String string = "url: " + getURL();
        // Example: url "u", null username and credential "c" give "url: u credential: c".
        string += username == null ? "" : " username: " + username;
        string += credential == null ? "" : " credential: " + credential;
        return string;
    }

    public String getCredential()
    {
        return credential;
    }

    public String getURL()
    {
        return url;
    }

    public String getUsername()
    {
        return username;
    }
}
