/*
 * Drives the composer's To field, a chip-making autocomplete view, inside a ComposerActivity built
 * by Robolectric. Before each test, setUp stores member 7 as an account and as the default
 * account, adds two contacts (one with a picture file) and a group, then opens the composer with
 * the contact-us intent. The field therefore starts with one support chip. The tests type text,
 * press Done to turn it into a chip, and inspect that chip's label, letter avatar, image and
 * background.
 */
package com.norlatra.CustomViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlatra.Activities.ComposerActivity;
import com.norlatra.Adapters.ListOfContactSuggestionsAdapter;
import com.norlatra.ContentProviders.DataBaseContentProvider;
import com.norlatra.ContentProviders.UserSettingsContentProvider;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.R;
import com.norlatra.ToolsAndConstants.BuildConstants;
import com.norlatra.ToolsAndConstants.DBConstants.AccountsFields;
import com.norlatra.ToolsAndConstants.DBConstants.GroupsFields;
import com.norlatra.ToolsAndConstants.Utils;
import com.norlatra.db.model.ContactsModel;
import com.norlatra.utils.MessagesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class ContactsAutocompleteViewTest
{
	/**
	 * The account's own address; a chip for it is expected to read "Me".
	 */
	private static final String ME = "me@example.org";

	private Context m_Context;
	private ContactsAutocompleteView m_Field;

	/** The current account (member 7) with two contacts, one with a picture file, and a group. */
	@Before
	public void setUp() throws Exception
	{
		m_Context = RuntimeEnvironment.getApplication();
		ContentResolver resolver = m_Context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(AccountsFields.MemberId.toString(), 7);
		values.put(AccountsFields.UserEmail.toString(), ME);
		resolver.insert(DataBaseContentProvider.USER_URI, values);
		values = new ContentValues();
		values.put(UserSettingsContentProvider.KEY_DATA, ME);
		// The default-account setting carries the same address as the account row inserted above.
		resolver.update(UserSettingsContentProvider.DEFAULT_ACCOUNT_URI, values, null, null);

		// Copies a PNG drawable to a temp file so the picture contact points at a readable local
		// image. The relative source path assumes the tests run from the module directory.
		File picture = File.createTempFile("carol", ".png");
		Files.copy(Paths.get("src/main/res/drawable/calendar.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		insertContact(resolver, "Alice Smith", "alice@example.org", null);
		insertContact(resolver, "Carol Jones", "carol@example.org", Uri.fromFile(picture).toString());
		values = new ContentValues();
		values.put(GroupsFields.MEMBER_ID.toString(), 7);
		values.put(GroupsFields.GROUP_NAME.toString(), "Team Alpha");
		resolver.insert(DataBaseContentProvider.GROUP_CONTENT_URI, values);

		// setup() drives the activity through its lifecycle up to visible, so the layout and the
		// field exist before findViewById.
		ComposerActivity activity = Robolectric.buildActivity(ComposerActivity.class, BuildConstants.prepareContactUsIntent(m_Context)).setup().get();
		m_Field = (ContactsAutocompleteView) activity.findViewById(R.id.ContactsAutocompleteViewTo);
	}

	private static void insertContact(ContentResolver resolver, String name, String email, String pictureUri)
	{
		ContentValues values = new ContentValues();
		values.put(ContactsModel.MEMBER_ID, 7);
		values.put(ContactsModel.CONTACT_NAME, name);
		values.put(ContactsModel.CONTACT_EMAIL, email);
		// A null pictureUri stores no picture, which leaves that contact to a text or colour
		// avatar.
		values.put(ContactsModel.PICTURE_URI, pictureUri);
		resolver.insert(DataBaseContentProvider.CONTACT_URI, values);
	}

	private TokenCompleteTextView.TokenSpan[] chips()
	{
		Editable text = m_Field.getText();
		// Chips are TokenSpan objects over the field's text, so counting spans counts chips.
		return text.getSpans(0, text.length(), TokenCompleteTextView.TokenSpan.class);
	}

	/** Types the text, presses Done and returns the view of the chip it made. */
	private View typeAndDone(String text)
	{
		int before = chips().length;
		// Typed text goes after the existing chips.
		m_Field.append(text);
		// Done must be consumed (return true) and must add exactly one chip; the last span is
		// taken as the new one.
		assertTrue(m_Field.onEditorAction(m_Field, EditorInfo.IME_ACTION_DONE, null));
		TokenCompleteTextView.TokenSpan[] chips = chips();
		assertEquals(before + 1, chips.length);
		return chips[chips.length - 1].getView();
	}

	private static String name(View chip)
	{
		return ((TextView) chip.findViewById(R.id.TextViewNameTokenAutocompleteView)).getText().toString();
	}

	private static TextView letters(View chip)
	{
		return (TextView) chip.findViewById(R.id.TextViewAvatarTokenAutocompleteView);
	}

	private static ImageView avatar(View chip)
	{
		return (ImageView) chip.findViewById(R.id.CustomRoundedCornersImageViewAvatarTokenAutocompleteView);
	}

	@Test
	public void contactUsOpensComposerWithSupportChipAndSuggestions()
	{
		TokenCompleteTextView.TokenSpan[] chips = chips();
		assertEquals(1, chips.length);
		// The pre-filled chip holds the support address, both as its object's email and as its
		// label.
		assertEquals(BuildConstants.SUPPORT_EMAIL, ((ContactDisplayItem) chips[0].getObject()).getEmail());
		assertEquals(BuildConstants.SUPPORT_EMAIL, name(chips[0].getView()));
		// The suggestion adapter starts with three entries.
		assertEquals(3, ((ListOfContactSuggestionsAdapter) m_Field.getAdapter()).getListOfObjects().size());
	}

	@Test
	public void doneMakesInvalidChipAndGroupChip()
	{
		View invalid = typeAndDone("not an address");
		// Text that is not an address becomes a chip with the invalid background, both avatar
		// views hidden and the typed text as its label.
		assertEquals(R.drawable.compose_autocomplete_invalid_token_bg, shadowOf(invalid.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, avatar(invalid).getVisibility());
		assertEquals(View.GONE, letters(invalid).getVisibility());
		assertEquals("not an address", name(invalid));

		typeAndDone("Team Alpha");
		// Index 2 follows the support chip and the invalid chip.
		ContactDisplayItem group = (ContactDisplayItem) chips()[2].getObject();
		assertTrue(group.isGroup());
		// contains compares with equals, so the group chip's object equals one of the suggestions.
		assertTrue(((ListOfContactSuggestionsAdapter) m_Field.getAdapter()).getListOfObjects().contains(group));

		// Actions other than Done are not consumed.
		assertFalse(m_Field.onEditorAction(m_Field, EditorInfo.IME_ACTION_NEXT, null));
	}

	@Test
	public void chipShowsNameAndAvatarAndPickedSuggestion()
	{
		// A contact's address produces a chip labelled with the contact's name.
		assertEquals("Alice Smith", name(typeAndDone("alice@example.org")));

		View me = typeAndDone(ME);
		assertEquals("Me", name(me));
		Spanned meName = (Spanned) ((TextView) me.findViewById(R.id.TextViewNameTokenAutocompleteView)).getText();
		// The Me label carries a foreground span in the primaryDef colour.
		assertEquals(m_Context.getColor(R.color.primaryDef), meName.getSpans(0, meName.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		// The letter avatar shows the capital of the label's first letter.
		assertEquals("M", letters(me).getText().toString());
		assertEquals(View.VISIBLE, letters(me).getVisibility());

		View gmail = typeAndDone("bob@gmail.com");
		// An address on a domain listed in Utils.DomainNames gets that entry's icon as its avatar
		// image.
		assertEquals(Utils.DomainNames.GMAIL.getM_DrawIcon(), shadowOf(avatar(gmail).getDrawable()).getCreatedFromResId());

		View carol = typeAndDone("carol@example.org");
		// The contact's picture file is shown as a bitmap, and the letter view is hidden.
		assertTrue(avatar(carol).getDrawable() instanceof BitmapDrawable);
		assertEquals(View.GONE, letters(carol).getVisibility());

		View zed = typeAndDone("zed@example.net");
		// An unknown lower-case address still gives a capital letter.
		assertEquals("Z", letters(zed).getText().toString());
		// The round background takes MessagesUtils.getColorByString of the address, which picks
		// one of eight fixed colours from the string's hash, so the same address always gets the
		// same colour.
		assertEquals(MessagesUtils.getColorByString("zed@example.net"), ((ShapeDrawable) avatar(zed).getBackground()).getPaint().getColor());

		// The filter keeps Alice; Robolectric's window is not visible, so the list is shown by hand.
		m_Field.append("Ali");
		// After "Ali" is typed, the filter leaves one suggestion.
		assertEquals(1, m_Field.getAdapter().getCount());
		Object alice = m_Field.getAdapter().getItem(0);
		m_Field.showDropDown();
		// Clicking position 0 in the popup list picks the only suggestion.
		ShadowListPopupWindow.getLatestListPopupWindow().getListView().performItemClick(null, 0, 0);
		TokenCompleteTextView.TokenSpan[] chips = chips();
		// assertSame shows the new chip holds the very suggestion object from the adapter, not an
		// equal copy.
		assertSame(alice, chips[chips.length - 1].getObject());
		assertEquals("Alice Smith", name(chips[chips.length - 1].getView()));
	}
}
