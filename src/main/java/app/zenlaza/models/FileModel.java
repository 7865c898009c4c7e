package app.zenlaza.models;

/**
 * A picture picked on the phone for upload. Never parsed from JSON: the screens fill it after
 * compressing the picture, FileAdapter shows it from file_path, and the bytes are sent Base64
 * encoded under the name.
 */
public class FileModel {

    private String name;
    private byte[] bytes;
    private String file_path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
