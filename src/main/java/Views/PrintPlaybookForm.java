/*
 * Shows a snapshot of the New Play field and prints it on request. It searches every open window
 * for a node with id "pane" and snapshots it into the preview. Print sizes a second image view to
 * the page, prints it and reports the outcome in the label. When no window holds that node, the
 * preview is empty and Print is disabled.
 */
package Views;

import javafx.application.Application;
import javafx.print.PageLayout;
import javafx.print.PrinterJob;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Preview of the play on the New Play field, with a Print button that prints it on the default
 * printer.
 */
public class PrintPlaybookForm extends Application {

    @Override
    public void start(Stage stage) {
        WritableImage play = null;
        // The field pane of the New Play view, in whichever window shows it
        for (Window window : Window.getWindows()) {
            Node field = window.getScene() == null ? null : window.getScene().lookup("#pane");
            if (field != null) {
                // Null arguments mean default snapshot parameters and a newly made image.
                play = field.snapshot(null, null);
            }
        }
        ImageView preview = new ImageView(play);
        Label message = new Label(play == null ? "No play is shown to print." : "");

        Button btnPrint = new Button("Print");
        // Because the button stays disabled without a snapshot, the print handler never sees a
        // null image.
        btnPrint.setDisable(play == null);
        btnPrint.setOnAction(event -> {
            PrinterJob job = PrinterJob.createPrinterJob();
            if (job == null) {
                message.setText("No printer found.");
                return;
            }
            PageLayout page = job.getJobSettings().getPageLayout();
            // A separate view is printed so the preview keeps its own size in this window.
            ImageView printed = new ImageView(preview.getImage());
            printed.setPreserveRatio(true);
            // The image is only scaled down: an 800 px snapshot on a 468-point printable width
            // prints 468 wide with height kept in ratio, while a narrower one prints at its own
            // width.
            printed.setFitWidth(Math.min(page.getPrintableWidth(), preview.getImage().getWidth()));
            // endJob runs only if printPage succeeded, because && stops at the first false.
            if (job.printPage(printed) && job.endJob()) {
                message.setText("Printed on " + job.getPrinter().getName() + ".");
            } else {
                message.setText("Printing failed.");
            }
        });

        stage.setTitle("Print Preview");
        stage.setScene(new Scene(new VBox(5, preview, btnPrint, message)));
        stage.show();
    }
}
