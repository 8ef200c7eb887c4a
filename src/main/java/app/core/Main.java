/*
 * Builds the context and shows its workbench on the Swing event thread rather than on the main
 * thread.
 */
package app.core;

import javax.swing.SwingUtilities;

import diagram.data.DataModel;

/**
 * Starts the program: the application context with a new empty project, shown in the workbench.
 */
public final class Main {

    private Main() {
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            // Building the context also makes it the one getInstance answers.
            ApplicationContext context = new ApplicationContext(new DataModel());
            context.getWorkbench().setVisible(true);
        });
    }
}
