# perl -0pi sanitize-res.pl FILE...   (whole file in $_)
# 1. aapt v1 does not know the <id name="x"/> shorthand written by aapt2-era libraries
s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
# 2. framework-res.apk from Debian is API 29: drop references to newer android: attributes
s{\s*<attr name="android:lStar"[^>]*/>}{}g;
s{\s*<item name="android:lStar">[^<]*</item>}{}g;
# 3. aapt v1 rejects an attr listed twice in one declare-styleable (aapt2 tolerates it)
s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{
  my ($o,$b,$c)=($1,$2,$3); my %seen;
  $b =~ s{(\s*<attr\s+name="([^"]+)"[^>]*?/>)}{ $seen{$2}++ ? "" : $1 }ge;
  "$o$b$c"
}gse;
# 4. aapt v1 rejects a format= on a framework (android:) attr reference
s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
# 5. aapt v1 rejects a fraction in <dimen>; as an <item> of format fraction it takes it
s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
