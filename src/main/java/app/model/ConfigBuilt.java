/*
 * Holds an immutable snapshot of eleven settings copied once from a ConfigBuilder, with each field
 * cast to its declared type.
 */
package app.model;

import app.signal.ConfigBuilder;

public final class ConfigBuilt {
   public final String name;
   public final String title;
   public final String description;
   public final String url;
   public final EntryList source;
   public final String category;
   public final Boolean enabled;
   public final Boolean visible;
   public final Boolean required;
   public final Integer width;
   public final Integer height;

   /**
    * Reads each builder field once and casts it. A builder field holding an object of another type
    * throws ClassCastException here, while null passes through, so every field may be null.
    */
   public ConfigBuilt(ConfigBuilder builder) {
      this.name = (String)builder.name;
      this.title = (String)builder.title;
      this.description = (String)builder.description;
      this.url = (String)builder.url;
      this.source = (EntryList)builder.source;
      this.category = (String)builder.category;
      this.enabled = (Boolean)builder.enabled;
      this.visible = (Boolean)builder.visible;
      this.required = (Boolean)builder.required;
      this.width = (Integer)builder.width;
      this.height = (Integer)builder.height;
   }
}
