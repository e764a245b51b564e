package sk.garnorio.games.pokermachine.objects.dialogs;

/**
 * Shown while a purchase runs.
 */
public class ProcessingDialog extends AbstractDialog {

    public ProcessingDialog() {
        super("Processing...");
        addText("Please wait.", 900);
    }
}
