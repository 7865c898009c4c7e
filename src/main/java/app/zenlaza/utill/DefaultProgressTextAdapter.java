/*
 * Shows progress as its integer part, truncating, so 42.9 displays as "42".
 */
package app.zenlaza.utill;

public class DefaultProgressTextAdapter implements CircularProgressIndicator.ProgressTextAdapter {
    @Override
    public String formatText(double currentProgress) {
        return String.valueOf((int) currentProgress);
    }
}
