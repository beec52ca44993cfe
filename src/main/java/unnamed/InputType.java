/*
 * Categories that StringUtils.detectInputType assigns to a piece of entered text.
 */
package unnamed;

public enum InputType {
    NULL, UNKNOW, EMAIL, PHONE
}
