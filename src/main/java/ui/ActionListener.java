/*
 * Receives primary and secondary actions, each passing its Completion.
 */
package ui;

public interface ActionListener {
    void onPrimaryAction(Completion completion);

    void onSecondaryAction(Completion completion);
}
