/*
 * Holds a category row's button; the constructor leaves it null, and CategoryAdapter assigns it
 * right after creating the holder.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public AppCompatButton categoryButton;

    public CategoryHolder(View itemView) {
        super(itemView);
    }
}
