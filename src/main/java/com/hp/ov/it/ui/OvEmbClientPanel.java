package com.hp.ov.it.ui;

/**
This interface is used to provide a client panel to be
added to the frames in the client area. This provides
the basic events for de/activate and closing.
<P>
The client panel will usually be added as containers to
JInternalFrame. Event handling can be performed by this
panel or the contained frame.
<P>
<UL>
<LI>Activate, Deactivate -
	For typical frame applications, each client panel requires
	a menu bar, and this is usually reflected in the frameds own
	menu bar.
	Alternatively a top level menu bar can be used for
	the MainWindow, and this can be dynamically updated within
	this activation method. To do this, the activate/deactivate
	methods can be used to create/destroy the actual menu bar.for
	that particular client panel.
	<P>
	The activation of panels is triggered from the
	OvEmbClientFrame when its selection state changes.
<P>
<LI>Close -
	When the frame is closed, then this method is used to handle the
	clean up of any resources for the client window.
</UL>

*/
public interface OvEmbClientPanel
{
    /// activate, set the active member to true (virtual method)
    public void activate();

    /// deactivate, set the active member to false (virtual)
    public void deactivate();

    /// Accessor for the active state of the frame
    public boolean isActive();

    /// close the client panel, provide a safe way to release the
    /// resources being held by the panle.
    public void close();
}
