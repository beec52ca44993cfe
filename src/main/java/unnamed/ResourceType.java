/*
 * Android resource type names, in the form getIdentifier takes, e.g. by UiUtils.getResourceId.
 */
package unnamed;

public final class ResourceType {
     public static final String MENU="menu";
     public static final String ID="id";
     public static final String LAYOUT="layout";
     public static final String DRAWABLE="drawable";
     public static final String STRING="string";
     public static final String STYLE="style";
}
