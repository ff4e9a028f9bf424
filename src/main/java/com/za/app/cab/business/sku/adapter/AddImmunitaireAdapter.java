/*
 * Shows a list of ImmunitaireBean records as date and name rows, with a delete icon only on the
 * last row. The adapter keeps the list it was given and deletes from that same list object, so the
 * owner of the list sees the removal. After each delete it posts a DogRegisterEvent on RxBus with
 * the constructor's type copied in, so other screens can react.
 */
package com.za.app.cab.business.sku.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.business.sku.bean.ImmunitaireBean;
import com.za.app.cab.event.DogRegisterEvent;
import com.app.cab.utils.RxBus;

import java.util.List;

public class AddImmunitaireAdapter extends RecyclerView.Adapter<AddImmunitaireAdapter.ImmunitaireViewHolder> {
    /**
     * The constructor stores this reference without copying, so removals below change the caller's
     * list.
     */
    List<ImmunitaireBean> beans;
    /**
     * Only the values 1 and 2 are forwarded into the posted event; any other value posts an event
     * on which setType is never called.
     */
    int type;
    public AddImmunitaireAdapter(List<ImmunitaireBean> beans,int type) {
        this.beans=beans;
        this.type=type;
    }

    @Override
    public void onBindViewHolder( ImmunitaireViewHolder holder, int position) {
        holder.dateView.setText(beans.get(position).getDate());
        holder.nameView.setText(beans.get(position).getName());
        // only the last entry can be deleted
        if(position==beans.size()-1){
            holder.deleteView.setVisibility(View.VISIBLE);
        }else{
            holder.deleteView.setVisibility(View.GONE);
        }
        // The listener captures the bind-time position. Deletion is offered only on the last row,
        // and notifyDataSetChanged rebinds every row, so the captured index is refreshed after
        // each removal. With three entries, tapping delete on row 2 removes index 2 and row 1
        // becomes the deletable one.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                beans.remove(position);
                // The list size changes, so every row is rebound and the delete icon moves to the
                // new last row.
                notifyDataSetChanged();
                DogRegisterEvent event=new DogRegisterEvent();
                if(type==1){
                    event.setType(1);
                }else if(type==2){
                    event.setType(2);
                }
                // Posted after the removal, so a subscriber that reads the shared list sees it
                // already shortened.
                RxBus.getInstance().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public ImmunitaireViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_immunitaire, parent, false);
        return new ImmunitaireViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder so that binding only sets text and visibility.
     */
    class ImmunitaireViewHolder extends RecyclerView.ViewHolder {
        TextView dateView,nameView;
        ImageView deleteView;
        public ImmunitaireViewHolder( View itemView) {
            super(itemView);
            dateView=itemView.findViewById(R.id.date);
            nameView=itemView.findViewById(R.id.name);
            deleteView=itemView.findViewById(R.id.delete);
        }
    }
}
