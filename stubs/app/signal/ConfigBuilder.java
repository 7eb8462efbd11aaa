// Stand-in for the ad config builder whose fields ConfigBuilt copies.
package app.signal;

public final class ConfigBuilder {
    public Object name;
    public Object title;
    public Object description;
    public Object url;
    public Object source;
    public Object category;
    public Object enabled;
    public Object visible;
    public Object required;
    public Object width;
    public Object height;
}
