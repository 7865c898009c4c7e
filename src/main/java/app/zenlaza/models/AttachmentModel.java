/*
 * An empty model class with no fields or methods.
 */
package app.zenlaza.models;

public class AttachmentModel {
}
