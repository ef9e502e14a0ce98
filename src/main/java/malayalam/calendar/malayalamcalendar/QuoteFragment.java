/*
 * Fragment that shows one randomly chosen quote from the bundled database over a background image,
 * and lets the user draw another or share the current text. onCreateView fills the list of eleven
 * drawable backgrounds, wires both buttons, makes sure the database file is present, then picks a
 * first quote. Quotes with a URL get their background downloaded on a worker thread and applied on
 * the UI thread, only if that quote is still shown. Others get a random drawable. The quote on
 * screen is held in currentQuote, which the next, share and download paths all read.
 */
package malayalam.calendar.malayalamcalendar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import malayalam.calendar.malayalamcalendar.model.Quote;

public class QuoteFragment extends Fragment implements View.OnClickListener {
    private String param1;
    private String param2;

    private QuoteCallback listener;
    private Button nextButton;
    private Button shareButton;
    private FrameLayout quoteBackground;
    private TextView quoteText;
    /**
     * onCreateView appends the eleven ids each time it runs, so a recreated view repeats them, and
     * each id stays equally likely to be picked.
     */
    private  List<Integer> backgroundIds= new LinkedList<Integer>();
    private CalendarDatabase quoteStore;
    /**
     * Null until the first pick; shareQuote and updateQuoteView assume it has been set.
     */
    private Quote currentQuote =null;


    public QuoteFragment() {

    }
    /**
     * A quote with no URL gets a random local drawable. Otherwise the background is fetched from
     * the URL and the current image stays until the download lands.
     */
    private void updateQuoteView()
    {
            quoteText.setText(currentQuote.getQuote());
            if(currentQuote.getUrl()==null) {
                setRandomBackground();
            }
            else
            {
                loadBackgroundFromUrl();
            }
    }
    private void pickRandomQuote()
    {
        // Reads the whole quotes table on every pick.
        List<Quote> allQuotes =quoteStore.getQuotes();
        if(allQuotes!=null)
        {
            // Math.random lies in [0,1), so truncating it times size gives 0 to size-1: with 5
            // quotes and 0.93 the index is 4. The list must not be empty, because index 0 would
            // then be out of range.
            int randomIndex = (new Double(0+Math.random()*(0f+allQuotes.size()))).intValue();
            currentQuote = allQuotes.get(randomIndex);
            // A random background is set first, so a URL quote shows a local image while its
            // download is pending; a quote with no URL gets a second random pick in
            // updateQuoteView.
            setRandomBackground();
            updateQuoteView();
        }

    }
    private void setRandomBackground()
    {
        // Any failure to pick or load the drawable is printed and leaves the current background in
        // place.
        try {
            int randomIndex = 0;
            // Same truncation as in pickRandomQuote: eleven ids give an index from 0 to 10.
            randomIndex = (new Double(0 + Math.random() * (0f + backgroundIds.size()))).intValue();
            Drawable d = getResources().getDrawable(backgroundIds.get(randomIndex));

            quoteBackground.setBackground(d);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void loadBackgroundFromUrl()
    {
        // Fetched off the UI thread; the image is set only if its quote is still the one shown.
        final Quote quote = currentQuote;
        new Thread(() -> {
        try
        {
            URL newurl = new URL(quote.getUrl());
            System.out.println("==>bg trying to set bg from url"+quote.getUrl());
            Bitmap mIcon_val;
            try (InputStream in = newurl.openConnection().getInputStream()) {
                // decodeStream returns null for data it cannot decode; the stream closes when this
                // block exits.
                mIcon_val = BitmapFactory.decodeStream(in);
            }
            BitmapDrawable bitmapDrawable=new BitmapDrawable(mIcon_val);
            // post runs the update on the UI thread, where views may be changed.
            quoteBackground.post(() -> {
                // Reference comparison: getQuotes builds new Quote objects on every call, so a
                // later pick, even of the same text, fails this check and the old image is
                // dropped.
                if (quote == currentQuote) {
                    quoteBackground.setBackgroundDrawable(bitmapDrawable);
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        }).start();
    }
    private void shareQuote()
    {
        // Sends the current quote text as plain text through the system chooser with a fixed
        // subject.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareBody =  currentQuote.getQuote();

        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "-:: Quotes ::-");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Choose sharing method"));
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no callback after it leaves its host.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quote_of_the_day, container, false);
         backgroundIds.add(R.drawable.qbg1);
         backgroundIds.add(R.drawable.qbg2);
         backgroundIds.add(R.drawable.qbg3);
         backgroundIds.add(R.drawable.qbg4);
         backgroundIds.add(R.drawable.qbg5);
         backgroundIds.add(R.drawable.qbg6);
         backgroundIds.add(R.drawable.qbg7);
         backgroundIds.add(R.drawable.qbg8);
         backgroundIds.add(R.drawable.qbg9);
         backgroundIds.add(R.drawable.qbg10);
         backgroundIds.add(R.drawable.qbg11);
         nextButton = (Button) v.findViewById(R.id.nextQuote);
         shareButton = (Button) v.findViewById(R.id.shareQuote);
         nextButton.setOnClickListener(this);
         shareButton.setOnClickListener(this);
         quoteText = (TextView) v.findViewById(R.id.quoteText);
         quoteBackground = (FrameLayout) v.findViewById(R.id.quoteBackground);
         // The helper's static context becomes this fragment's activity.
         quoteStore=new CalendarDatabase(getActivity());
        // Copies the asset database if it is absent; the returned connection is not kept, since
        // getQuotes only needs the file to exist.
        quoteStore.openSourceDatabase();

        // pickRandomQuote, called next, sets the background again.
        setRandomBackground();
        pickRandomQuote();
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onClick(View view)
    {
        // Both buttons share this listener, so the view id decides the action; other ids do
        // nothing.
        int i = view.getId();
        if (i == R.id.nextQuote)
        {
            pickRandomQuote();
        } else if (i == R.id.shareQuote) {
            shareQuote();
        }
    }

    /**
     * Declares no methods.
     */
    public interface QuoteCallback {
    }
}
