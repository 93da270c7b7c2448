/*
 * Renders each recipient token of an email-address entry field as a chip, and decides how typed
 * text becomes a token. The overridden TokenCompleteTextView hooks share a few inputs: the Context
 * stored in init, which picks the chip layout, and Utils.isRTL, which drives both the field
 * gravity and the chip direction. getViewForObject builds each chip from a ContactDisplayItem,
 * using the contacts lookup, the "me" label and the avatar choice. defaultObject turns free text
 * into such an item, and onEditorAction swaps in a matching group when Done is pressed.
 */
package com.norlatra.CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norlatra.Adapters.CircleCustomImageView;
import com.norlatra.Adapters.ListOfContactSuggestionsAdapter;
import com.norlatra.Mail2WorldApplication;
import com.norlatra.Model.Account;
import com.norlatra.Model.AppDataEngine.AccountContactsEngine;
import com.norlatra.Model.AppDataEngine.AccountEngine;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.R;
import com.norlatra.ToolsAndConstants.ImageUtils;
import com.norlatra.ToolsAndConstants.TypefaceHelper;
import com.norlatra.ToolsAndConstants.Utils;
import com.norlatra.ToolsAndConstants.Validators;
import com.norlatra.utils.MessagesUtils;

public class ContactsAutocompleteView extends TokenCompleteTextView
{
	private View.OnClickListener m_OnCancelClickListener;
	/**
	 * True when the hosting Context's class name contains the message-detail pager activity; it
	 * makes getViewForObject inflate item_autocomplete_token_dp instead of
	 * item_autocomplete_token.
	 */
	private boolean				 m_bIsMessageDetailsActivity = false;
	private Context              m_Context=null;

	public ContactsAutocompleteView(Context context)
	{
		super(context);
		init(context);
	}

	public ContactsAutocompleteView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public ContactsAutocompleteView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Called by all three constructors after super. The class test uses contains because
	 * Class.toString yields "class " followed by the full name, so equals would never match.
	 */
	protected void init(Context context)
	{
		m_Context=context;

		m_bIsMessageDetailsActivity = context.getClass().toString().contains("com.norlatra.Activities.HeaderMessageDetailPagerActivity");
	}

	/**
	 * Gravity is normalised only on the first measure pass, so a setGravity call made later is not
	 * rewritten here.
	 */
	private boolean bIsSetGravity = true;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		try
		{
			if (bIsSetGravity)
			{
				bIsSetGravity = false;
				// Splitting gravity keeps the vertical part when the horizontal side is replaced
				// below.
				int gravityHorizontal = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
				int gravityVertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;

				// Relative or absolute sides are mapped to an absolute side by Utils.isRTL; for
				// example LEFT becomes vertical|RIGHT when isRTL is true and stays LEFT otherwise,
				// and END/RIGHT mirror that.
				if (gravityHorizontal == Gravity.START || gravityHorizontal == Gravity.LEFT)
				{
					if(Utils.isRTL(getContext()))
					{
						setGravity(gravityVertical | Gravity.RIGHT);
					}
					else
					{
						setGravity(gravityVertical | Gravity.LEFT);
					}
				} else if (gravityHorizontal == Gravity.END || gravityHorizontal == Gravity.RIGHT)
				{
					if(Utils.isRTL(getContext()))
					{
						setGravity(gravityVertical | Gravity.LEFT);
					}
					else
					{
						setGravity(gravityVertical | Gravity.RIGHT);
					}
				}
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}catch(IndexOutOfBoundsException ex){
			// keep the size of the last measure, which the framework requires to be set
			setMeasuredDimension(getMeasuredWidthAndState(), getMeasuredHeightAndState());
		}
	}

	@Override
	protected View getViewForObject(Object object)
	{
		// Tokens must be ContactDisplayItem; any other object throws ClassCastException here.
		ContactDisplayItem item = (ContactDisplayItem) object;

		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout linearLayout = null;

		if (m_bIsMessageDetailsActivity)
		{
			linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_autocomplete_token_dp, (ViewGroup) getParent(), false);
		}
		else
		{
			linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_autocomplete_token, (ViewGroup) getParent(), false);
		}

		// Invalid addresses get the invalid-token background before any other styling.
		if (!item.isEmailValid())
		{
			linearLayout.findViewById(R.id.LinearLayoutTokenAutoCompleteView).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.compose_autocomplete_invalid_token_bg));
		}

		// Chip direction is set explicitly from Utils.isRTL instead of being inherited from the
		// parent.
		if (Utils.isRTL(getContext()))
		{
			linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
		else
		{
			linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}

		TextView textViewName = linearLayout.findViewById(R.id.TextViewNameTokenAutocompleteView);
		CircleCustomImageView circleImageViewAvatar = linearLayout.findViewById(R.id.CustomRoundedCornersImageViewAvatarTokenAutocompleteView);
		TextView textViewAvatar = linearLayout.findViewById(R.id.TextViewAvatarTokenAutocompleteView);

		// With no current account, email stays empty, so the contact lookup is skipped and the
		// "me" branch matches only an empty address.
		Account currAccount = new AccountEngine().getCurrentAccount();
		String email = "";

		if (currAccount != null)
		{
			email = currAccount.getAccountEmail();
		}

		// The icon type is computed for every token but used only for valid addresses without an
		// avatar URI; 0 means no site icon.
		int iconType = Utils.getIconForTopWebsites(item.getEmail());

		/**
		 * If email is not valid:
		 * avatar hidden, name == email
		 *
		 */
		if (!item.isEmailValid())
		{
			circleImageViewAvatar.setVisibility(View.GONE);
			textViewAvatar.setVisibility(View.GONE);
			textViewName.setText(item.getEmail());
		}

		/**
		 * If email is valid:
		 */
		else
		{
			AccountContactsEngine contactsDB = new AccountContactsEngine(m_Context);

			ContactDisplayItem searchedItem = item;


			if (currAccount != null)
			{
				// Looks the address up in the current account's contacts; the result may be null.
				searchedItem = contactsDB.searchContact(Mail2WorldApplication.getAppContext(), item.getEmail(), currAccount.getMemberId());
			}

			// The stored contact replaces the token only when the token has no name and the emails
			// match exactly (case-sensitive). A named token therefore keeps its own name and
			// avatar, and a null lookup leaves it unchanged.
			if (item.getCompoundName().isEmpty() && searchedItem != null && item.getEmail().equals(searchedItem.getEmail()))
			{
				item = searchedItem;
			}
			/**
			 * If email == account email
			 * name == Me
			 *
			 * OR name == compoundName if exist
			 *
			 * OR name == email
			 *
			 */

			if (item.getEmail().equalsIgnoreCase(email))
			{
				String strName = textViewName.getContext().getString(R.string.me);
				Spannable wordName = new SpannableString(strName);
				wordName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.primaryDef)), 0, wordName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textViewName.setText(wordName);


				// Avatar letters are overwritten with the upper-cased first character of that
				// string; the avatar branch below may still set an image over them.
				item.setAvatarLetters(String.valueOf(Character.toUpperCase(strName.charAt(0))));
				textViewAvatar.setVisibility(View.VISIBLE);
				textViewAvatar.setText(item.getAvatarLetters());
			}
			else
			{
				if (!item.getCompoundName().isEmpty())
				{
					textViewName.setText(item.getCompoundName());
				}
				else
				{
					textViewName.setText(item.getEmail());
				}
			}


			/**
			 * If avatarUri != null - using it -> if null avatar not exist -> using letters
			 *
			 *
			 * Else if have domain icon of top-websites
			 *
			 * Else using letters
			 */
			if (item.getAvatarURI() != null)
			{
				Bitmap avatar = ImageUtils.getContactBitmapByURI(getContext(), Uri.parse(item.getAvatarURI()));
				if (avatar != null)
				{
					circleImageViewAvatar.setImageBitmap(avatar);
				}
				else
				{
					textViewAvatar.setVisibility(View.VISIBLE);
					textViewAvatar.setText(item.getAvatarLetters());
					circleImageViewAvatar.setColor(MessagesUtils.getColorByString(item.getEmail()));
				}
			}
			else if (iconType != 0)
			{
				int res;
				// Two type values map to fixed drawables; any other is resolved through
				// Utils.DomainNames, and an unknown type yields resource 0.
				if (iconType == 404)
				{
					res = R.drawable.postmaster;
				}
				else if (iconType == 1)
				{
					res = R.drawable.calendar;
				}
				else
				{
					res = Utils.DomainNames.findByType(iconType) != null ? Utils.DomainNames.findByType(iconType).getM_DrawIcon() : 0;
				}
				circleImageViewAvatar.setImageResource(res);
			}
			else
			{
				textViewAvatar.setVisibility(View.VISIBLE);
				textViewAvatar.setText(item.getAvatarLetters());
				circleImageViewAvatar.setColor(MessagesUtils.getColorByString(item.getEmail()));
			}
		}

		// Fonts are applied last, once visibility and text are final.
		TypefaceHelper.applyTypefaceForViews(linearLayout, "fonts/roboto-medium.ttf",
				new int[]{R.id.TextViewAvatarTokenAutocompleteView});
		TypefaceHelper.applyTypefaceForViews(linearLayout, "fonts/roboto-regular.ttf",
				new int[]{R.id.TextViewNameTokenAutocompleteView});

		return linearLayout;
	}

	@Override
	protected Object defaultObject(String completionText)
	{
		// Free text becomes a token with an empty compound name and the text as its address.
		// Validity is stored so the chip later shows either an avatar or the invalid background,
		// and the letters are derived from the empty name plus the address.
		ContactDisplayItem token = new ContactDisplayItem("", completionText, isEmailValid(completionText));
		String letters = Utils.getLettersForAvatar(token.getCompoundName(), token.getEmail());
		token.setAvatarLetters(letters);
		return token;
	}

	@Override
	protected CharSequence convertSelectionToString(Object object)
	{
		return super.convertSelectionToString(object);
	}

	private boolean isEmailValid(String completionText)
	{
		// Empty text is rejected before Validators.isEmailCorrect is called.
		if (!completionText.isEmpty() && Validators.isEmailCorrect(completionText))
		{
			return true;
		}
		else
		{
			return false;
		}

	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		InputConnection conn = super.onCreateInputConnection(outAttrs);
		// The input type is set after super so the email-address keyboard replaces whatever super
		// filled in; the connection itself is returned unchanged.
		outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
		return conn;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Only Done is handled here; any other action returns false without reaching super.
		if (actionId == EditorInfo.IME_ACTION_DONE)
		{
			String input = currentCompletionText();

			// The adapter must be a ListOfContactSuggestionsAdapter, or the cast throws
			// ClassCastException.
			ListOfContactSuggestionsAdapter adapter =
					(ListOfContactSuggestionsAdapter) getAdapter();
			if (adapter != null)
			{
				for (ContactDisplayItem contactItem : adapter.getListOfObjects())
				{
					// The first group whose compound name equals the typed text exactly becomes
					// the replacement object before super completes the action. For example,
					// typing "Team" commits the group named Team instead of a plain address token.
					if (contactItem.isGroup() && contactItem.getCompoundName().equals(input))
					{
						setReplacedObject(contactItem);
						return super.onEditorAction(v, actionId, event);
					}
				}
			}
		}
		else
		{
			return false;
		}

		// With no adapter or no matching group, super handles Done with the default token.
		return super.onEditorAction(v, actionId, event);
	}
}
