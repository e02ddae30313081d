/*
 * Cancels chat messages that contain any configured blocked word, matched as a case-insensitive
 * substring, and tells the sender why. Players with the bypass permission are exempt. onEnable
 * writes the default config if absent, registers this plugin as its own listener, and loads the
 * word list.
 */
package net.belrizo.filter;

import java.util.List;

import net.belrizo.filter.utils.Color;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class BelrizoChatFilter extends JavaPlugin implements Listener {

  private List<String> blockedWords;

  @Override
  public void onEnable() {

    saveDefaultConfig();
    Bukkit.getServer().getPluginManager().registerEvents(this, this);
    // The list is read once here, so later config edits take effect only after the plugin is
    // enabled again.
    this.blockedWords = getConfig().getStringList("blocked-words");
  }

  @Override
  public void onDisable() {
  }

  @EventHandler
  public void onPlayerChat(AsyncPlayerChatEvent event) {
    Player player = event.getPlayer();

    String inputMessage = event.getMessage();
    String playerMessage = Color.color(getConfig().getString("said-blocked-word", "<red>You are not allowed to say that!"));

    if (player.hasPermission("chatfilter.bypass")) {
      return;
    }

    for (String word : blockedWords) {
      // This is a substring test, so a blocked "cat" also catches "Concatenate".
      if (inputMessage.toLowerCase().contains(word.toLowerCase())) {
        event.setCancelled(true);
        player.sendMessage(playerMessage);
        // Stopping at the first match sends the sender a single notice even when several words
        // match.
        break;
      }
    }
  }

}
