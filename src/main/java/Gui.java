/*
 * Builds the main window of an image steganography tool: a menu bar of File, Message, Image and
 * About menus sits above a text area, with a status bar below that shows elapsed milliseconds.
 * Opening an image reads it twice, into original and modified. Embedding, clearing, saving and the
 * analyses all use modified, while original is kept for viewing and reverting. Save, the Message
 * and Image menus and the text area stay disabled until an image is opened. Each handler times its
 * own work and writes the result to the status label. Both file dialogs share userpath, so each
 * one reopens in the last directory used.
 */
import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

class Gui extends JFrame {
	
	/**
	 * Kept as opened; it is used only for viewing, comparison and as the source for revert.
	 */
	private BufferedImage original;
	/**
	 * Target of every in-place edit (embed, clear), the image Save writes, and the input to both
	 * analyses.
	 */
	private BufferedImage modified;
	/**
	 * Directory the next file dialog starts in; it begins as the working directory and changes
	 * after each accepted dialog.
	 */
	private String userpath = ".";

	private JMenuBar  toolbar    = new JMenuBar();
	private JMenu     btnFile    = new JMenu("File");
	private JMenuItem btnOpen    = new JMenuItem("Open Image");
	private JMenuItem btnSave    = new JMenuItem("Save Image");
	private JMenuItem btnExit    = new JMenuItem("Exit");
	
	private JMenu     btnMessage = new JMenu("Message");
	private JMenuItem btnEncrypt = new JMenuItem("Encrypt");
	private JMenuItem btnDecrypt = new JMenuItem("Decrypt");
	private JMenuItem btnEmbed   = new JMenuItem("Embed");
	private JMenuItem btnExtract = new JMenuItem("Extract");
	private JMenuItem btnClear   = new JMenuItem("Clear");
	
	private JMenu     btnImage   = new JMenu("Image");
	private JMenuItem btnViewOrg = new JMenuItem("View Original");
	private JMenuItem btnViewMod = new JMenuItem("View Modified");
	private JMenuItem btnCompare = new JMenuItem("Comparison");
	private JMenuItem btnLSB     = new JMenuItem("Enhanced LSB");
	private JMenuItem btnChi     = new JMenuItem("Chi-Square Analysis");
	private JMenuItem btnRevert  = new JMenuItem("Revert To Original");
	
	private JMenu     btnAbout   = new JMenu("About");
	private JMenuItem btnHelp    = new JMenuItem("Help");
	private JMenuItem btnVersion = new JMenuItem("Version");
	
	/**
	 * Holds the message in every form: plain text as typed, ciphertext after Encrypt, and whatever
	 * Extract reads back.
	 */
	private JTextArea txtMessage = new JTextArea("Type your message here...");
	private JPanel    statusPane = new JPanel(new BorderLayout());
	private JLabel    lblTime    = new JLabel("0 ms");
	
	public Gui() {
		// Start of the load-time measurement that is written to the status bar once the window is
		// showing.
		long begin = System.currentTimeMillis();
		
		// Try to set look and feel.
		try {
			// If the system look and feel cannot be set, an error dialog appears and construction
			// continues with the default one.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch(Exception e) {
			JOptionPane.showMessageDialog(null, "Couldn't set GUI theme.", "Error", JOptionPane.ERROR_MESSAGE);
		}
		
		// Set up File menu.
		btnFile.add(btnOpen);
		btnFile.add(btnSave);
		// Saving needs an image, so this item stays greyed out until Open returns a path.
		btnSave.setEnabled(false);
		btnFile.add(btnExit);
		toolbar.add(btnFile);
		
		// Set up Message menu.
		btnMessage.add(btnEncrypt);
		btnMessage.add(btnDecrypt);
		btnMessage.addSeparator();
		btnMessage.add(btnEmbed);
		btnMessage.add(btnExtract);
		btnMessage.addSeparator();
		btnMessage.add(btnClear);
		toolbar.add(btnMessage);
		// Enabled only after an image is opened, because every item in it acts on the loaded
		// images.
		btnMessage.setEnabled(false);
		
		// Set up Image menu.
		btnImage.add(btnViewOrg);
		btnImage.add(btnViewMod);
		btnImage.add(btnCompare);
		btnImage.addSeparator();
		btnImage.add(btnLSB);
		btnImage.add(btnChi);
		btnImage.addSeparator();
		btnImage.add(btnRevert);
		toolbar.add(btnImage);
		btnImage.setEnabled(false);
		
		// Set up About menu.
		btnAbout.add(btnHelp);
		btnAbout.add(btnVersion);
		toolbar.add(btnAbout);
		
		// Disable components by default.
		txtMessage.setEnabled(false);
		statusPane.add(lblTime, BorderLayout.EAST);
		statusPane.setEnabled(false);
		
		// Set up Main Window
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(300, 250);
		this.setLayout(new BorderLayout());
		this.add(toolbar, BorderLayout.NORTH);
		this.add(new JScrollPane(txtMessage), BorderLayout.CENTER);
		this.add(statusPane, BorderLayout.SOUTH);
		this.setLocation(300, 250);
		this.setTitle("ImgStegano");
		// The window is made visible before the listeners are attached, so the time measured below
		// covers layout and display but not listener setup.
		this.setVisible(true);
		
		// Write to status bar at the bottom of the frame for load time.
		long elapsed = System.currentTimeMillis() - begin;
		lblTime.setText(elapsed + " ms");
		
		// Actions for top toolbar items
		
		btnOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String path = FilePath("Open Image", FileDialog.LOAD);
				// The timer starts after the dialog closes, so the time the user spends choosing a
				// file is not counted.
				long time = System.currentTimeMillis();
				if(path != null) {
					// Reading the file twice gives two separate images, so in-place edits to
					// modified do not touch original.
					original = new ImageControl().openImage(path);
					modified = new ImageControl().openImage(path);
					
					// Any chosen path enables the rest of the interface: Save, both image menus
					// and the text area.
					btnSave.setEnabled(true);
					btnMessage.setEnabled(true);
					btnImage.setEnabled(true);
					txtMessage.setEnabled(true);
					statusPane.setEnabled(true);
				}
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String path = FilePath("Save Image", FileDialog.SAVE);
				long time = System.currentTimeMillis();
				if(path != null) {
					// Writes modified, so whatever was embedded or cleared is what reaches the
					// file.
					new ImageControl().saveImage(modified, path);
				}
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		
		// Actions for Message menu items.
		
		btnEncrypt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancelling returns null and leaves the text unchanged; an empty password is
				// still passed to the cipher.
				String pass = JOptionPane.showInputDialog("Please enter a password: ");		
				long time = System.currentTimeMillis();
				if(pass != null) {
					// The ciphertext replaces the text area contents, and Embed writes exactly
					// that text into the image.
					String encrypted = new Cipher().Encrypt(txtMessage.getText(), pass);
					txtMessage.setText(encrypted);
				}
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnDecrypt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String pass = JOptionPane.showInputDialog("Please enter the password: ");
				long time = System.currentTimeMillis();
				if(pass != null) {
					String decrypted = new Cipher().Decrypt(txtMessage.getText(), pass);
					txtMessage.setText(decrypted);
				}
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnEmbed.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				// Mode 14 is 0x0E, the RGB mask, so each pixel carries one bit in each of red,
				// green and blue. The message is written into modified in place. An empty or
				// too-long message makes the header check return 0, and the image is left
				// unchanged.
				new Steganagraphy().writeStringToImageRGB(
						modified, txtMessage.getText(), true, 14);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnExtract.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				// Reads the 32-bit header from the first pixels of row 0, then the message bits
				// from row 1 onward, and replaces the current text with the decoded string.
				txtMessage.setText(new Steganagraphy().getStringFromImageRGB(modified));
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});

		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				// Passing 0 sets the least significant bit of every red, green and blue value in
				// the whole image to 0, header row included; the same image object is returned.
				modified = new Steganagraphy().clearMessage(modified, 0);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		// Actions for Image menu items.
		
		btnViewOrg.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				// Offsets the viewer by half of the frame's own position; for example, a frame at
				// (300, 250) places the viewer at (450, 375).
				new ViewImage(original, "Original", getX() + getX() / 2, getY() + getY() / 2);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnViewMod.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				new ViewImage(modified, "Modified", getX() + getX() / 2, getY() + getY() / 2);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnCompare.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				new ViewImage(original, "Original", getX() + getX() / 2, getY() + getY() / 2);
				// The second viewer opens at the frame's bottom-right corner, for example (300 +
				// 300, 250 + 250) = (600, 500) at the starting size, which keeps it clear of the
				// first viewer.
				new ViewImage(modified, "Modified", getX() + getWidth(), getY() + getHeight());
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnLSB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				// Builds a new image in which each colour's least significant bit becomes 0 or
				// 255, with alpha kept; the result is only displayed and is not stored anywhere.
				BufferedImage image = new LsbAttack().EnhancedLSB(modified);
				new ViewImage(image, "Enhanced LSB", getX() + getX() / 2, getY() + getY() / 2);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnChi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				// The list of points from the chi-square routine goes straight to the scatterplot
				// window for drawing.
				new Scatterplot(new ChiSquareAttack().ChiSquare(modified), getX() + getX() / 2, getY() + getY() / 2);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnRevert.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				// copyData(null) allocates a new raster, so the reverted image is a deep copy and
				// later edits to modified cannot reach original.
				modified = new BufferedImage(original.getColorModel(), original.copyData(null), original.isAlphaPremultiplied(), null);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		// Action handlers for About menu items.
		
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				JOptionPane.showMessageDialog(null, 
						"To hide a message: File > Open Image, type the message, Message > Encrypt\n" +
						"with a password, Message > Embed, then File > Save Image (PNG or BMP).\n" +
						"To read one: File > Open Image, Message > Extract, then Message > Decrypt.\n\n" +
						"Image > View Original, View Modified and Comparison show the images;\n" +
						"Enhanced LSB shows each colour's least significant bit as black or white;\n" +
						"Chi-Square Analysis plots the probability of a hidden message along the image.\n" +
						"Message > Clear sets every least significant bit to 0, and\n" +
						"Image > Revert To Original undoes all changes to the image.",
						"Help", JOptionPane.INFORMATION_MESSAGE);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
		
		btnVersion.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long time = System.currentTimeMillis();
				JOptionPane.showMessageDialog(null, "ImgStegano\nVersion 1.0", 
						"Version", JOptionPane.INFORMATION_MESSAGE);
				long end = System.currentTimeMillis() - time;
				lblTime.setText(end + " ms");
			}
		});
	}
	
	/**
	 * Get path to a file.
	 * @param title The title for the dialog box.
	 * @param mode FileDialog.LOAD to open a file, FileDialog.SAVE to save. 
	 * @return Full path to the file as a String or null if canceled.
	 **/
	private String FilePath(String title, int mode) {
		// FileDialog is modal, so setVisible below blocks until the user accepts or cancels.
		FileDialog fileDialog = new FileDialog(this, title, mode);
		fileDialog.setFile("*.png;*.bmp;");
		fileDialog.setDirectory(userpath);
		fileDialog.setVisible(true);

		if (fileDialog.getFile() != null) {
			// Lowercased only for the extension test; the returned path keeps the name exactly as
			// typed.
			String fpath = fileDialog.getFile().toLowerCase();
			userpath = fileDialog.getDirectory();
			// A save name without .png or .bmp gets .png appended, so photo becomes photo.png and
			// scan.jpg becomes scan.jpg.png; load paths are never changed.
			if (mode == FileDialog.SAVE && !(fpath.endsWith(".png") || fpath.endsWith(".bmp")))
				return userpath + fileDialog.getFile() + ".png";
			return userpath + fileDialog.getFile();
		} else
			return null;
	}
	
	public static void main(String[] args) {
		// Constructing the frame is enough: it shows itself, and its close button exits the
		// program.
		new Gui();
	}
}
