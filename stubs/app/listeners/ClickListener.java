// Stand-in for the data binding callback interface: a binding's click of the view in slot sourceId.
package app.listeners;

public interface ClickListener {
    void onClick(int sourceId);
}
